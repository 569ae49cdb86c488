// Stand-in for the root shell library: root was asked for and not given.
package com.stericson.rootshell.exceptions;

public class RootDeniedException extends Exception {
    public RootDeniedException(String message) {
        super(message);
    }
}
