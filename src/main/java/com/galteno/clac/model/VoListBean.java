package com.galteno.clac.model;

import java.io.Serializable;

/**
 * One channel's rate (支付宝, 微信, 中国银行 …). result is not sent by the server: the app fills it
 * with the converted amount. time is in milliseconds.
 */
public class VoListBean implements Serializable {

    public double rate;
    public String type;
    public String result;
    public long time;

    public double getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "VoListBean{" +
                "rate=" + rate +
                ", type='" + type + '\'' +
                ", result='" + result + '\'' +
                ", time=" + time +
                '}';
    }
}
