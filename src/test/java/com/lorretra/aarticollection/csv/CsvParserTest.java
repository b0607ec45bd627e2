/*
 * Checks how CsvParser binds ";"-separated rows to annotated fields. Columns match the header by
 * field name or by columnName, several fields can share one column, and numbers convert to
 * primitive and boxed types. A type without CsvEntity yields a null entry for each row. Each test
 * goes through parse, which feeds the UTF-8 bytes of a string to the parser.
 */
package com.lorretra.aarticollection.csv;

import com.lorretra.aarticollection.csv.annotation.CsvColumn;
import com.lorretra.aarticollection.csv.annotation.CsvEntity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CsvParserTest {

    @CsvEntity
    public static class Row {
        @CsvColumn(columnName = "Name")
        String label;
        @CsvColumn
        int count;
        @CsvColumn
        long total;
        @CsvColumn
        double ratio;
        @CsvColumn(columnName = "count")
        Integer boxedCount;
        @CsvColumn(columnName = "total")
        Long boxedTotal;
        @CsvColumn(columnName = "ratio")
        Double boxedRatio;
        /**
         * The initial values show which fields the parser leaves alone: an empty cell keeps
         * "unset", and a column missing from the header keeps "default".
         */
        @CsvColumn
        String note = "unset";
        @CsvColumn
        String absent = "default";
    }

    public static class Plain {
    }

    private static <T> List<T> parse(String csv, Class<T> type) throws Exception {
        return new CsvParser<T>().parse(new ByteArrayInputStream(csv.getBytes("UTF-8")), type, ";");
    }

    @Test
    public void bindsRowsByHeaderNames() throws Exception {
        // The blank line between the rows is skipped, so two rows result. 5000000000 exceeds the
        // int range and exercises the long conversion.
        List<Row> rows = parse("count;Name;total;ratio;note\n3;आरती;5000000000;0.5;\n\n7;b;1;2.25;n\n", Row.class);
        assertEquals(2, rows.size());
        Row first = rows.get(0);
        assertEquals("आरती", first.label);
        assertEquals(3, first.count);
        assertEquals(5000000000L, first.total);
        assertEquals(0.5, first.ratio, 0);
        assertEquals(Integer.valueOf(3), first.boxedCount);
        assertEquals(Long.valueOf(5000000000L), first.boxedTotal);
        assertEquals(Double.valueOf(0.5), first.boxedRatio);
        assertEquals("unset", first.note);
        assertEquals("default", first.absent);
        assertEquals("n", rows.get(1).note);
    }

    @Test
    public void typeWithoutCsvEntityBindsToNull() throws Exception {
        // One data row still gives one list entry, only that entry is null.
        List<Plain> rows = parse("a;b\n1;2\n", Plain.class);
        assertEquals(1, rows.size());
        assertNull(rows.get(0));
    }
}
