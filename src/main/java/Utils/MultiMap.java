package Utils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

/**
 * A map from a key to a collection of values. The collections are made by a
 * CollectionFactory, an ArrayListFactory unless another is given. A key without
 * values is removed, so get returns null for it.
 */
public class MultiMap<K, V> implements Serializable
{
	private HashMap<K, Collection<V>> _map = new HashMap<K, Collection<V>>();

	private CollectionFactory<V> _factory = null;

	public MultiMap()
	{
		_factory = new CollectionFactory.ArrayListFactory<V>();
	}

	/**
	 * Adds the value to the collection of the key.
	 */
	public void put(K key, V value)
	{
		Collection<V> values = _map.get(key);
		if (values == null)
		{
			values = _factory.newCollection();
			_map.put(key, values);
		}
		values.add(value);
	}

	/**
	 * Returns the live collection of the key, or null when the key has no values.
	 */
	public Collection<V> get(K key)
	{
		return _map.get(key);
	}

	/**
	 * Removes the value from the collection of the key.
	 * 
	 * @return true if the value was found
	 */
	public boolean remove(K key, V value)
	{
		Collection<V> values = _map.get(key);
		if (values == null || !values.remove(value)) return false;

		if (values.isEmpty()) _map.remove(key);
		return true;
	}
}
