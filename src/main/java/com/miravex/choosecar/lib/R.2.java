package com.miravex.choosecar.lib;

public final class R {
}
