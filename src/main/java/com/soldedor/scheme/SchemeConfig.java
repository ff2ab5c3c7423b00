/*
 * Plain data holders for a versioned set of link configurations; Config maps to the table
 * scheme_config through the column annotations.
 */
package com.soldedor.scheme;

import androidx.annotation.NonNull;

import com.soldedor.sql.annotation.Column;
import com.soldedor.sql.annotation.Table;

import java.util.List;

public class SchemeConfig {
    public String version;
    public List<Config> configs;

    @Table(name = "scheme_config")
    public static class Config {
        @Column(name = "name")
        public String name;

        @Column(name = "path")
        public String path;

        @Column(name = "version")
        public String version;

        @Column(name = "begin_version")
        public String begin_version;

        @Column(name = "end_version")
        public String end_version;

        /**
         * This column is marked jsonToObj and holds a list of query/property/value entries.
         */
        @Column(name = "params", jsonToObj = true)
        public List<Param> params;
    }

    public static class Param {
        public String query;
        public String property;
        public String value;

        @NonNull
        @Override
        public String toString() {
            // value is left out of the text: query "a" and property "b" give {query='a',
            // property='b'}.
            return "{" +
                    "query='" + query + '\'' +
                    ", property='" + property + '\'' +
                    '}';
        }
    }
}
