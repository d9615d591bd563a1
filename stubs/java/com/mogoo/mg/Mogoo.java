/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.mg;

import com.mogoo.appserver.MGBaseAbstract;

public class Mogoo extends MGBaseAbstract {
}
