package cn.draritro.sdk.entry;

/**
 * 充值组件配置 (初始化返回的 pay_cfg.pay_mod)
 */
public class PayConfig {
    public boolean enabled;
    public int versionCode;
    public String downloadUrl;
    public String updateInfo;
    public String versionName;
    public String fileName;
}
