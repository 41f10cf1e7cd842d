// Stand-in for the Baidu location SDK's address of a fix (not served by any registry).
package com.baidu.location;

public class Address {
    /** The full address, or null when none is known. */
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
