/*
 * Returns the build number as the string form of one shared Version.
 */
package com.lornevex.dl;

public class Version {
	private static final Version _version = new Version();
	
	public static Version getInstance(){
		return _version;
	}
	
	public String toString() {
		return BuildNumber.get_build_number();
	}
}
