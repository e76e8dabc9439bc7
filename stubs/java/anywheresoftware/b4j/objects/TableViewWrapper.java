// Stand-in for the B4J jFX library's TableView, which no registry serves here: items are Object[] rows,
// column i shows row[i] (a node, or its text).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object[]>> {
    @Override
    public void setObject(TableView<Object[]> table) {
        super.setObject(table);
        for (int i = 0; i < table.getColumns().size(); i++) {
            int col = i;
            TableColumn<Object[], Object> column = (TableColumn<Object[], Object>) table.getColumns().get(i);
            column.setCellValueFactory(c -> new ReadOnlyObjectWrapper<>(col < c.getValue().length ? c.getValue()[col] : null));
            column.setCellFactory(c -> new TableCell<>() {
                @Override
                protected void updateItem(Object item, boolean empty) {
                    super.updateItem(item, empty);
                    setGraphic(!empty && item instanceof Node ? (Node) item : null);
                    setText(empty || item == null || item instanceof Node ? null : String.valueOf(item));
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getItems() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) getObject().getItems());
    }

    public int getSelectedRow() {
        return getObject().getSelectionModel().getSelectedIndex();
    }

    public void SetColumnWidth(int index, double width) {
        getObject().getColumns().get(index).setPrefWidth(width);
    }
}
