/*
 * Serializable holder with the envelope fields shared with About, whose obj is a list of ObjBean
 * entries. Each entry carries a department, an orderIndex and a list of SetInfoBean values holding
 * email, phone and contact strings. The toString methods nest: printing a ContactList prints obj,
 * which prints each ObjBean, which in turn prints its setInfo entries.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

public class ContactList implements Serializable {

    public String id;
    public boolean success;
    public String reCode;
    public String message;
    public boolean script;
    public List<ObjBean> obj;



    public static class ObjBean implements Serializable {

        public String id;
        public String department;
        public int orderIndex;
        public List<SetInfoBean> setInfo;

        /**
         * String concatenation prints null fields as the word null. For example, an ObjBean with
         * only id "7" set gives ObjBean{id='7', department='null', orderIndex=0, setInfo=null}.
         */
        @Override
        public String toString() {
            return "ObjBean{" +
                    "id='" + id + '\'' +
                    ", department='" + department + '\'' +
                    ", orderIndex=" + orderIndex +
                    ", setInfo=" + setInfo +
                    '}';
        }

        public static class SetInfoBean implements Serializable {


            /**
             * Declaring this constructor removes the implicit no-argument one, so code that
             * creates a SetInfoBean must pass all three values. They are stored as given, with no
             * checks.
             */
            public SetInfoBean(String email, String phone, String contact) {
                this.email = email;
                this.phone = phone;
                this.contact = contact;
            }

            public String email;
            public String phone;
            public String contact;

            @Override
            public String toString() {
                return "SetInfoBean{" +
                        "email='" + email + '\'' +
                        ", phone='" + phone + '\'' +
                        ", contact='" + contact + '\'' +
                        '}';
            }
        }
    }

    @Override
    public String toString() {
        return "ContactList{" +
                "id='" + id + '\'' +
                ", success=" + success +
                ", reCode='" + reCode + '\'' +
                ", message='" + message + '\'' +
                ", script=" + script +
                ", obj=" + obj +
                '}';
    }
}
