// Stand-in for the outside billing library's product record, which no registry serves.
package com.buongiorno.wrapper.billing;

public class SkuDetail {
    public String productId;
    public String type;
    public String title;

    public SkuDetail(String productId, String type, String title) {
        this.productId = productId;
        this.type = type;
        this.title = title;
    }

    /** Lists show the title. */
    @Override
    public String toString() {
        return title;
    }
}
