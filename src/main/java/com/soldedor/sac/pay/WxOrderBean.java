/*
 * Plain holder for one order's parameters as public fields, all strings except the integer finish,
 * with toString printing every field on one line.
 */
package com.soldedor.sac.pay;

public class WxOrderBean {
    public String orderno;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    /**
     * The only non-string field; it stays 0 unless set.
     */
    public int finish;

    @Override
    public String toString() {
        return "WxOrderBean{" +
                "orderno='" + orderno + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", finish=" + finish +
                '}';
    }
}
