/*
 * Holds one permission name as a string constant under a nested permission class.
 */
package com.Prirobex.lovely.hd;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.Prirobex.lovely.hd.permission.C2D_MESSAGE";
    }
}
