package com.peltetra.framework;

/**
 * 下单服务器返回的订单数据。
 */
public class GetOrderIdCallbackDataInfo {
	public String orderId;
}
