package com.google.protobuf;

/** Stand-in for protobuf's empty extension registry. */
public final class g1_2 {
}
