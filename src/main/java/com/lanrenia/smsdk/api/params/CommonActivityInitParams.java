package com.lanrenia.smsdk.api.params;

/** Activity 级初始化参数 */
public class CommonActivityInitParams {
}
