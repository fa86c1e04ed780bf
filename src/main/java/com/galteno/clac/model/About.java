/*
 * Serializable data holder with the shared envelope fields, where obj wraps one content string.
 */
package com.galteno.clac.model;

import java.io.Serializable;

public class About implements Serializable {

    public String id;
    public boolean success;
    public String reCode;
    public String message;
    public boolean script;
    public ObjBean obj;

    public static class ObjBean implements Serializable {

        public String content;
    }
}
