/*
 * Selects the angda channel by setting the channel field that it inherits from its adapter base.
 */
package cn.draritro.commonsdk.impl.mogoo;

public class AngdaChannel extends NiuSdkAdapter {
    public AngdaChannel() {
        this.channel = "angda";
    }
}
