/*
 * Contract for a text feature that takes effect when apply is called.
 */
package com.soldedor.gzk.view.text;

/**
 * @Description: 实现富文本功能的接口
 */
public interface TextAbility {

    void apply();

}
