package live.arca.android.model.bundle;

import live.arca.android.model.api.Ad;

/**
 * The answer of the ad call: one Ad per requested slot, keyed by the slot's name.
 */
public final class AdBundle extends BaseBundle {
    /**
     * The field name must match the slot's key in the answer exactly, or the ad stays null.
     */
    private Ad svQazR5NHC3xCQr3;

    public final Ad getSvQazR5NHC3xCQr3() {
        return this.svQazR5NHC3xCQr3;
    }
}
