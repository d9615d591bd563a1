/* Stands in for the UC game SDK's event receiver: the game subclasses it with @Subscribe methods and registers it
   with UCGameSdk. */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
