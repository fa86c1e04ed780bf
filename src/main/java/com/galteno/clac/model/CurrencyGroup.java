/*
 * Pairs a name with a list of CurrencyList.ObjBean.Currency items through plain getters and
 * setters. Unlike the surrounding model classes, it is not Serializable.
 */
package com.galteno.clac.model;

import java.util.ArrayList;

public class CurrencyGroup {


    private String name;
    private ArrayList<CurrencyList.ObjBean.Currency> list;

    /**
     * Leaves name and list null until the setters run, so getList can return null.
     */
    public CurrencyGroup() {

    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up through getList.
     */
    public CurrencyGroup(String name, ArrayList<CurrencyList.ObjBean.Currency> list) {
        this.name = name;
        this.list = list;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CurrencyList.ObjBean.Currency> getList() {
        return list;
    }

    public void setList(ArrayList<CurrencyList.ObjBean.Currency> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CurrencyGroup{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
