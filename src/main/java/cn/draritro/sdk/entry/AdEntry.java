package cn.draritro.sdk.entry;

public class AdEntry {
    private String key;
    private String value;

    public AdEntry() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
