/*
 * Keeps a named list of artworks as three parallel lists of id, name and full name, and mirrors
 * the list to a text file. add appends an entry only when its id is new and rewrites the file at
 * once through save. load replaces the object's contents from such a file, and toString lists the
 * full names. add and load change all three lists together, so index i refers to the same entry in
 * each.
 */
package store;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;


import app.cynoren.util.ArtAppUtils;


public final class SaveList {

    public String title = "";
    public String name = "";
    public String description = "";
    public String filePath = "";
    public String fileName = "";
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> fullNames = new ArrayList<>();

    public SaveList() {
        name = "";
        title = "";
        description = "";
        filePath = "";
        fileName = "";
    }

    public SaveList(String name, String title) {
        this.name = name;
        this.title = title;
        description = "";
        // The file is named after name, so 'fav' is stored as fav.txt in
        // ArtAppUtils.collectionDir.
        fileName = this.name + ".txt";
        filePath = (new File(ArtAppUtils.collectionDir, "/" + fileName)).toString();
    }

    /**
     * A duplicate id returns false and leaves both the lists and the file untouched. A new entry
     * is saved at once, so every successful add costs a full rewrite of the file.
     */
    public final boolean add(ArtworkInfo element) {
        String id = element.id;
        String elementName = element.name;
        String fullName = element.fullName();
        boolean added = false;
        if (!contains(id)) {
            ids.add(id);
            fullNames.add(fullName);
            names.add(elementName);
            save();
            added = true;
        }
        return added;
    }

    /**
     * Scans a copy of ids one by one, so each call takes time linear in the list size.
     */
    public final boolean contains(String id) {
        String[] all = ids.toArray(new String[0]);
        String[] items = all;
        int count = all.length;

        for (int i = 0; i < count; ++i) {
            String item = items[i];
            if (item.equals(id)) {
                return true;
            }
        }

        return false;
    }

    public final void load(String filePath) {
        File artistsDir = ArtAppUtils.artistsDir;

        ArrayList<String> fileLines = new ArrayList<>();

        FileInputStream stream = null;

        try {
            File file = new File(filePath);
            if (file.exists()) {
                stream = new FileInputStream(file.toString());
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        reader.close();
                        break;
                    }

                    fileLines.add(line);
                }
            }
        } catch (Exception e) {
            // an unreadable file leaves the list as it is
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                }
            }

        }

        // three header lines, then one "id#name#fullName" line per entry
        int count = fileLines.size();
        // A missing or unreadable file gives no lines, and a file holding only the header gives
        // three. Both cases return here and leave the object unchanged, filePath included. A list
        // saved with no entries therefore reloads as no change.
        if (count <= 3) {
            return;
        } else {
            this.filePath = filePath;
            ids = new ArrayList<>();
            names = new ArrayList<>();
            fullNames = new ArrayList<>();
            name = fileLines.get(0);
            title = fileLines.get(1);
            description = fileLines.get(2);

            for (int i = 3; i < count; ++i) {
                String line = fileLines.get(i);
                // Each entry needs three '#'-separated fields. split drops trailing empty strings,
                // so '42#x#' yields two parts, and parts[2] then throws outside the try block.
                String[] parts = line.split("#");
                String id = parts[0];
                String entryName = parts[1];
                String fullName = parts[2];
                ids.add(id);
                names.add(entryName);
                fullNames.add(fullName);
            }

        }
    }

    public final void save() {
        String entries = "";
        int count = ids.size();

        for (int i = 0; i < count; ++i) {
            // name and fullName have '#' replaced, so id "42", name "x#y" and fullName "a#b" give
            // "42#x-y#a-b". Ids must not contain '#', or load splits them into the wrong
            // fields.
            String fullName = fullNames.get(i).replaceAll("#", "-");
            String entryName = names.get(i).replaceAll("#", "-");
            entries = new StringBuilder(entries).append(ids.get(i)).append("#").append(entryName)
                    .append("#").append(fullName).append("\n").toString();
        }

        // name, title and description must each stay on one line, because load reads them back as
        // the first three lines.
        String header = name + "\n" + title + "\n" + description;
        String content = header + "\n" + entries;
        ArtAppUtils.writeTextFile(filePath, content);
    }

    @Override
    public final String toString() {
        // With the title 'Faves' and the entries 'Mona' and 'Iris', this returns 'Faves\n1 -
        // Mona\n2 - Iris\n'.
        String text = title + "\n";
        int count = ids.size();

        for (int i = 0; i < count; ++i) {
            text = text + (i + 1) + " - " + fullNames.get(i) + "\n";
        }

        return text;
    }
}
