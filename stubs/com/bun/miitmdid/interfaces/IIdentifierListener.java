package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the device-id SDK's listener (IIdentifierListener).
 */
public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
