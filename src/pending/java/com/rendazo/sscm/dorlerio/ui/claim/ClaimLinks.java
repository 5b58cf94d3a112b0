/*
 * A singleton of claim-page constants: two LinkData targets with h5 map paths and three string
 * keys, each returned by a getter. The private constructor makes INSTANCE the only instance.
 */
package com.rendazo.sscm.dorlerio.ui.claim;

import com.rendazo.android.common.data.LinkData;

public final class ClaimLinks {
    public static final ClaimLinks INSTANCE = new ClaimLinks();
    /**
     * The two links share every constructor argument except the path string.
     */
    private static final LinkData claimIntroLink = new LinkData(6, null, "h5/#/open-map/claim-intro", null, null, null, 32, null);
    private static final LinkData creatorCenterLink = new LinkData(6, null, "h5/#/open-map/creator/center", null, null, null, 32, null);
    private static final String customerRespKey = "customerResp";
    private static final String industryRespKey = "industryResp";
    private static final String crowdRespKey = "crowdResp";

    private ClaimLinks() {
    }

    public final String getCrowdRespKey() {
        return crowdRespKey;
    }

    public final LinkData getClaimIntroLink() {
        return claimIntroLink;
    }

    public final LinkData getCreatorCenterLink() {
        return creatorCenterLink;
    }

    public final String getCustomerRespKey() {
        return customerRespKey;
    }

    public final String getIndustryRespKey() {
        return industryRespKey;
    }
}
