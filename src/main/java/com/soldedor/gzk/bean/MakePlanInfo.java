package com.soldedor.gzk.bean;

/**
 * Prompt text, button label and target url for making a plan.
 */
public class MakePlanInfo {
    public String desc;//引导制定计划文本
    public String btn_txt;//按钮文本
    public String url;//跳转链接
}
