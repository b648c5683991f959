package kd.bos.devhost;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import daas.DaasServer;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.MessageBoxResult;

// Stand-in for the Kingdee Cosmic platform's client (not Kingdee's code): opens the list form, from which every other
// form is reached, and lets a user act on it with typed commands, printing after each what the active page shows.
// Unless set, it starts the DaaS replacement (marketpulse.daas.url) and loads the sample data (kd.db.scripts).
public class FormConsole {
    private static final String HELP = "commands: select <entry> <row> | click <control> | edit <field> [value] | op <operation>"
            + " | tips <label> | answer yes|no|cancel | page <n> | show | quit";

    public static void main(String[] args) throws IOException {
        HttpServer daas = null;
        if (System.getProperty("marketpulse.daas.url") == null) {
            daas = DaasServer.start(Integer.getInteger("daas.port", 0));
            System.setProperty("marketpulse.daas.url", "http://127.0.0.1:" + daas.getAddress().getPort());
        }
        if (System.getProperty("kd.db.scripts") == null) {
            System.setProperty("kd.db.scripts", "classpath:db/t_scmdi_client_param.sql,stubs/data/host.sql");
        }
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("scmdi_businessinfo_list");
        FormView.open(parameter);
        System.out.println(HELP);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !"quit".equals(line.trim()); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                run(words);
                print();
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        if (daas != null) {
            daas.stop(0);
        }
    }

    private static void run(String[] words) {
        FormView view = FormView.getActive();
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "select":
                view.selectRow(arg, Integer.parseInt(words[2]));
                break;
            case "click":
                view.click(arg);
                break;
            case "edit":
                view.edit(arg, words.length > 2 ? words[2] : null);
                break;
            case "op":
                view.doOperation(arg);
                break;
            case "tips":
                view.hoverTips(arg);
                break;
            case "answer":
                view.answer(MessageBoxResult.valueOf(arg.substring(0, 1).toUpperCase() + arg.substring(1).toLowerCase()));
                break;
            case "page":
                new ArrayList<>(FormView.getPages()).get(Integer.parseInt(arg)).activate();
                break;
            case "show":
            case "":
                break;
            default:
                throw new IllegalArgumentException(HELP);
        }
    }

    private static void print() {
        System.out.print(FormView.getActive().render());
        List<FormView> pages = new ArrayList<>(FormView.getPages());
        StringBuilder out = new StringBuilder("opened pages:");
        for (int i = 0; i < pages.size(); i++) {
            out.append(pages.get(i) == FormView.getActive() ? "  *" : "  ").append(i).append(' ').append(pages.get(i).getCaption());
        }
        System.out.println(out.append('\n'));
    }
}
