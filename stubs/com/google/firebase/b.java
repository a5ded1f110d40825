// Stand-in for com.google.firebase.DataCollectionDefaultChange (R8 name b), the payload of a data-collection change event.
package com.google.firebase;

public class b {
    public final int a;

    public b(int tag) {
        this.a = tag;
    }
}
