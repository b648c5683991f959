/*
 * Runs SQL one call at a time on a single static JDBC connection, which is opened and seeded by
 * the configured scripts on first use.
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.algo.DataSet;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: SQL on an H2 database.
// Settings: kd.db.url (the JDBC URL) and kd.db.scripts (comma-separated SQL scripts, "classpath:" or a file path,
// run once when the database is first used).
public class DB {
    private static Connection connection;

    /**
     * algoKey and route are ignored in this stub, unlike the platform, where the route picks the
     * database.
     */
    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        return query(sql, Collections.emptyList());
    }

    public static synchronized DataSet query(String sql, List<Object> params) {
        try (PreparedStatement statement = connection().prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++) {
                statement.setObject(i + 1, params.get(i));
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                int count = resultSet.getMetaData().getColumnCount();
                List<String> columns = new ArrayList<>(count);
                for (int i = 1; i <= count; i++) {
                    columns.add(resultSet.getMetaData().getColumnLabel(i));
                }
                List<List<Object>> rows = new ArrayList<>();
                while (resultSet.next()) {
                    List<Object> row = new ArrayList<>(count);
                    for (int i = 1; i <= count; i++) {
                        row.add(resultSet.getObject(i));
                    }
                    rows.add(row);
                }
                return new DataSet(columns, rows);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
        }
    }

    private static Connection connection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(System.getProperty("kd.db.url", "jdbc:h2:mem:marketpulse;DB_CLOSE_DELAY=-1"));
            for (String script : System.getProperty("kd.db.scripts", "classpath:db/t_scmdi_client_param.sql").split(",")) {
                try (Statement statement = connection.createStatement()) {
                    statement.execute("RUNSCRIPT FROM '" + script.trim() + "' CHARSET 'UTF-8'");
                }
            }
        }
        return connection;
    }
}
