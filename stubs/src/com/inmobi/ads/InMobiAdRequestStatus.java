// Stand-in for InMobi 6.x's ad request status: why a load failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    private final String message;

    InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
