/*
 * Serializable holder with the same envelope fields as About, except that obj is a list of
 * RatioThirdRateVoBean entries.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

public class AllList implements Serializable {

    public String id;
    public boolean success;
    public String reCode;
    public String message;
    public boolean script;
    public List<RatioThirdRateVoBean> obj;


}
