// Stand-in for the platform's base framework: a part that the host runs once at start-up.
package com.lc.ibps.base.core.bootstrap;

public interface Initializable {

	String getType();

	long getDelay();

	void initialize();
}
