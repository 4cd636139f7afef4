/*
 * Checks the order PartnerComparator gives. Partners without a kind come first, and the rest
 * follow by ascending kind ordering. Ties keep their input order because toSortedList sorts
 * stably.
 */
package com.ixbetro.mblt.presenter;

import com.google.gson.Gson;
import com.ixbetro.mblt.model.Partner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

public class PartnerComparatorTest {

    /**
     * Adds a partner_kind, with id and ordering both equal to kindOrdering, only when kindOrdering
     * is non-null.
     */
    private static Partner partner(long id, Integer kindOrdering) {
        return new Gson().fromJson("{\"id\":" + id + (kindOrdering == null ? ""
                : ",\"partner_kind\":{\"id\":" + kindOrdering + ",\"ordering\":" + kindOrdering + "}") + "}", Partner.class);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void partnersSortByKindOrderingWithMissingKindsFirst() {
        List<Partner> given = Arrays.asList(partner(1, 2), partner(2, null), partner(3, 1), partner(4, 0), partner(5, null), partner(6, 1));
        List<Partner> sorted = (List<Partner>) Observable.from(given).toSortedList(PartnerComparator.get()).toBlocking().single();
        List<Long> ids = new ArrayList<>();
        for (Partner partner : sorted) {
            ids.add(partner.getId());
        }
        // Traced: 2 and 5 have no kind, then 4 (ordering 0), then 3 and 6 (ordering 1, input order
        // kept), then 1 (ordering 2).
        assertEquals(Arrays.asList(2L, 5L, 4L, 3L, 6L, 1L), ids);
    }
}
