package com.lorretra.aarticollection.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CsvParser<T> {
    private String separator = ",";

    /**
     * Reads the Csv file and returns a list of objects.
     * @param stream        The InputStream of the CSV file.
     * @param type          The class to use for binding the rows.
     * @param separator     The column separator (a regular expression). If null, the separator
     *                      stays unchanged (initially ",").
     * @throws IOException  If reading the stream fails.
     */
    @SuppressWarnings("WeakerAccess")
    public List<T> parse(InputStream stream, Class<T> type, String separator)
            throws IOException, IllegalAccessException, InstantiationException {

        // The separator is a regex and stays set on this instance for later calls.
        if (separator != null) this.separator = separator;

        // The caller owns the stream and closes it; bytes are decoded with the platform default
        // charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;

        List<T> records = new ArrayList<>();
        RowBinder<T> binder = new RowBinder<>();
        List<String> headers = null;

        // Read header row
        line = reader.readLine();
        // An empty stream yields an empty list; headers stay null, but no row ever reaches the
        // binder.
        if (line != null) {
            // Without a limit, trailing empty header names are dropped.
            String[] headerArray = line.split(this.separator);
            headers = Arrays.asList(headerArray);
        }

        // Read rest of the data
        while ((line = reader.readLine()) != null) {
            // Blank lines are skipped rather than bound.
            if (line.length() == 0) continue;
            // Limit -1 keeps trailing empty fields, so "x," gives ["x", ""] and column indexes
            // stay aligned.
            String[] row = line.split(this.separator, -1);
            // For a type without CsvEntity this adds null.
            records.add(binder.bindRow(headers, row, type));
        }

        return records;
    }
}
