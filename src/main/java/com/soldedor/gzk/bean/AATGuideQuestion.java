/*
 * Plain data holder for a guide question: its text, option texts and an int answer.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class AATGuideQuestion {
    public String question;
    public List<String> option;
    public int answer;
}
