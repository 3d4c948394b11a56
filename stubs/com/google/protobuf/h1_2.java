package com.google.protobuf;

/** Stand-in for protobuf's empty lite extension registry. */
public final class h1_2 {
}
