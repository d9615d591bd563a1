package cn.draritro.commonsdk.entry;

/**
 * 支付结果：statusCode 0 完成，-2 未完成
 */
public class CommonBackChargeInfo {
	public int statusCode;
	public String desc;

	@Override
	public String toString() {
		return "{ \"statusCode\" : \"" + statusCode + "\" , \"desc\" : \"" + desc + "\"}";
	}
}
