package Robot.Memento;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Caretaker is responsible for storing mementos and moving between them.
 */
public class Caretaker implements Serializable {
	
	private ArrayList<Memento> _mementos = new ArrayList<Memento>(); // list of mementos
	private int _currentMemento = -1; // index of the current memento
	
	/**
	 * Adds a new memento.
	 * Also deletes all Memento's after the current one.
	 */
	public void addMemento(Memento memento) {
		assert memento != null : "The memento can't be null.";
		// Cutting off everything after the current index first means adding after some undos
		// discards the redo branch.
		clearMementos();
		// The index is set to the size before the add, so it points at the new entry; e.g. with 3
		// entries kept, it becomes 3.
		_currentMemento = _mementos.size(); // update our current index
		_mementos.add(memento);
	}
	
	/**
	 * Returns the currently selected memento, null if unavailable.
	 * @return the current memento, or null if there is none
	 */
	public Memento getMemento() {
		return getMemento(_currentMemento);
	}
	
	/**
	 * Returns the requested memento, and allows us to select specific mementos.
	 * @param index the index of the memento we want
	 * @return the memento we requested, or null if index is invalid
	 */
	public Memento getMemento(int index) {
		if (index >= 0 && index < _mementos.size()) {
			// A valid index also moves the current position, so later next/prev start from it; an
			// invalid index leaves the position unchanged.
			_currentMemento = index;
			return _mementos.get(index);
		}
		return null;
	}
	
	/**
	 * Returns whether or not we have already undone any actions, thus having actions we can still redo.
	 * @return true if a memento exists after the current one, otherwise false
	 */
	public boolean hasNext() {
		// With the initial -1, both hasNext and hasPrev are false.
		return (_currentMemento >= 0 && _currentMemento < (_mementos.size() - 1));
	}
	
	/**
	 * Returns whether we can undo our current action.
	 * @return true if a memento exists before the current one, otherwise false
	 */
	public boolean hasPrev() {
		return (_currentMemento > 0 && _currentMemento < _mementos.size());
	}
	
	/**
	 * Returns the next memento if available (useful for redo).
	 * @return the next memento if available, otherwise null
	 */
	public Memento next() {
		if (!hasNext()) {
			return null;
		}
		_currentMemento++;
		return _mementos.get(_currentMemento);
	}
	
	/**
	 * Returns the previous memento if available.
	 * @return the previous memento if available, otherwise null
	 */
	public Memento prev() {
		if (!hasPrev()) {
			return null;
		}
		_currentMemento--;
		return _mementos.get(_currentMemento);
	}
	

	/**
	 * Clears all mementos after the current one.
	 */
	private void clearMementos() {
		// Removing from the end keeps the indexes still to visit unshifted; with the index at -1
		// this empties the list.
		for (int i = _mementos.size() - 1; i > _currentMemento; i--) {
			_mementos.remove(i);
		}
	}
	
}
