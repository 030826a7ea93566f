// Stand-in for the MSA OAID SDK (com.bun.miitmdid): an empty supplier, as the SDK gives when the device
// offers no identifiers. Nothing is supported and every id is null.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public String getVAID() {
        return null;
    }

    @Override
    public String getAAID() {
        return null;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }
}
