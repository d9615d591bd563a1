package cn.draritro.commonsdk.entry;

/**
 * 初始化信息：location为浮窗位置0..7，fromId3k为-1时取清单里的3K渠道号
 */
public class CommonSdkInitInfo {
	private int location;
	private boolean landScape;
	private boolean debug;
	private int rate;
	private String productName;
	private int fromId3k = -1;

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public void setLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getFromId3k() {
		return fromId3k;
	}

	public void setFromId3k(int fromId3k) {
		this.fromId3k = fromId3k;
	}

}
