/*
 * Serializable entry holding a typeName, a lineColor string and a list of VoListBean values. Its
 * toString prints all three fields, with unset ones shown as null.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

public class HistoryVoListBean implements Serializable {

    public String typeName;
    public String lineColor;
    public List<VoListBean> voList;

    @Override
    public String toString() {
        return "HistoryVoListBean{" +
                "typeName='" + typeName + '\'' +
                ", lineColor='" + lineColor + '\'' +
                ", voList=" + voList +
                '}';
    }

}
