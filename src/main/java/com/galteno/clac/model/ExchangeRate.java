/*
 * Serializable envelope with the same fields as About. Its obj pairs one RatioThirdRateVoBean with
 * a list of Banner entries, and both nested types are Serializable as well.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeRate implements Serializable {

    public String id;
    public boolean success;
    public String reCode;
    public String message;
    public boolean script;
    public ObjBean obj;



    public static class ObjBean implements Serializable {

        public RatioThirdRateVoBean ratioThirdRateVo;
        public List<Banner> thirdRatebannerList;

    }
}
