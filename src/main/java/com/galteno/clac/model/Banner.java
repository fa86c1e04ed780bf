/*
 * Plain serializable fields. ExchangeRate.ObjBean keeps these in thirdRatebannerList, so this
 * class must be Serializable for that object graph to serialize.
 */
package com.galteno.clac.model;

import java.io.Serializable;

public class Banner implements Serializable{

    public String id;
    public String title;
    public String pic;
    public int goType;
    public String goValue;
    public boolean shareable;
}
