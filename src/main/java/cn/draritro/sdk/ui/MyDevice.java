/*
 * One login device: name and time strings filled by pareJson.
 */
package cn.draritro.sdk.ui;

class MyDevice {
    String name;
    String time;

    final LoginDeviceView owner;

    MyDevice(LoginDeviceView owner) {
        super();
        this.owner = owner;
    }
}
