/*
 * Keeps string pairs in the record store named counter, each record holding #key#value; saveValue
 * rewrites records that already hold the key or appends a new one, and both methods return an
 * error message or an empty string.
 */
package com;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordPairStore
{
    private static String storeName = "counter";
    private static RecordStore recordStore;

    public static String saveValue(String key, String value)
    {
        String st = "";
        try
        {
            recordStore = RecordStore.openRecordStore(storeName, true);
            for (int i = 1; i <= recordStore.getNumRecords(); i++)
            {
                String match = new StringBuffer().append("#").append(key).append("#").toString();
                byte input[] = recordStore.getRecord(i);
                String check = new String(input);
                // Substring matching: every record containing #key# is rewritten with the new
                // value.
                if (check.indexOf(match) >= 0)
                {
                    st = "#" + key + "#" + value;
                    recordStore.setRecord(i, st.getBytes(), 0, st.getBytes().length);
                }
            }

            recordStore.closeRecordStore();
            // st stays empty only when no record matched; the store is closed first since
            // addRecord reopens it.
            if (st == "")
                return addRecord(key, value);
        }
        catch (RecordStoreException rse)
        {
            return rse.getMessage();
        }
        return "";
    }

    private static String addRecord(String key, String value)
    {
        try
        {
            recordStore = RecordStore.openRecordStore(storeName, true);
            String temp = "#" + key + "#" + value;
            byte bytes[] = temp.getBytes();
            recordStore.addRecord(bytes, 0, bytes.length);
            recordStore.closeRecordStore();
        }
        catch (RecordStoreException rse)
        {
            return rse.getMessage();
        }
        return "";
    }
}
