package com.melvarex.x.phonecollect.basestation;

// 占位类
public final class PlaceholderC {
}
