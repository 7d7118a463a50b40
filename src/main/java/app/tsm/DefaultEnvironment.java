/*
 * Environment subclass whose protected constructor passes null for all three superclass arguments.
 */
package app.tsm;

import com.assaabloy.mobilekeys.api.tsm.Environment;

public class DefaultEnvironment extends Environment {

    protected DefaultEnvironment() {
        super(null,null,null);
    }
}
