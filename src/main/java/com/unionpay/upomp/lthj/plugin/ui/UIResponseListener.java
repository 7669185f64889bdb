package com.unionpay.upomp.lthj.plugin.ui;

import unnamed.BaseResponse;

/**
 * 处理各种响应
 * 
 */
public interface UIResponseListener {

    /**
     * 处理正常的响应
     * @param baseResponse
     */
	public void responseCallBack(BaseResponse baseResponse);
	
	/**
	 * 处理异常的响应
	 * @param message
	 */
	public void errorCallBack(String message);


}
