// Stand-in for the platform login SDK (sign-in is not rebuilt here): the screen orientation.
package com.loginsdk.doman;

public enum OrentionParam {
    LANDSCAPE
}
