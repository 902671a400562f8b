package Robot.Strategy;

import Board.Tile;

import Utils.Direction;

import java.awt.Point;
import java.util.ArrayList;

/**
 * This class implements the DFS algorithm to find the shortest distance (as in number of moves in board) from a specific tile ('start') to a checkpoint.
 * Works for a single checkpoint at a time and considers walls and pits.
 */
public class CalcBestValue {
	private AiBoard _aiBoard = null;
	private Point _destCP = null;
	private AiTile _aiTile = null;
	private int _checkpointSN = -1;
	
	public CalcBestValue(AiBoard aiBoard, AiTile aiTile, int checkpointSN) {
		assert(aiBoard != null);
		assert(aiTile != null);
		assert(checkpointSN >= 1);
		
		this._aiTile = aiTile;
		this._aiBoard = aiBoard;
		// This is null when the checkpoint number has no location.
		this._destCP = aiBoard.getCPLocation(checkpointSN);
		this._checkpointSN = checkpointSN;
	}
	
	/**
	 * Calculates the best value and immediately sets it into the aiTile according to checkpointSN.
	 */
	public void calculate() {
		ArrayList<Point> shortestPath = new ArrayList<Point>();
		shortestPath.add(_aiTile.getLocation());
		_aiBoard.getTile(_aiTile.getLocation()).passedThrough(); // so we won't go back to the same tile! :-)
		calcShortestPath(_aiTile.getLocation(), shortestPath, 0);
		_aiBoard.getTile(_aiTile.getLocation()).clearPassedThrough(); // free the start for the next search
	}
	
	private void calcShortestPath(Point current, ArrayList<Point> path, int pathValue) {
		// The tile is marked before any check, so movePossible won't step back into it while this
		// branch is open.
		_aiBoard.getTile(current).passedThrough();
		
		// Stops following a path once it is no longer shorter than an already known path.
		int previousValue = _aiTile.getValue(_checkpointSN);
		// A branch is pruned once a known value is no greater than its length so far; -1 means
		// nothing is known yet.
		if (previousValue <= pathValue && previousValue != -1) {
			return;
		}

		
		if (current.equals(_destCP)) {
			// Each step between neighbours adds 2, so e.g. three steps sum to 6 and are stored as
			// 5.
			pathValue = pathValue == 0 ? pathValue : pathValue-1; // correcting for last movement
			_aiTile.setValue(pathValue, _checkpointSN);
			return;
		}
		
		backtrack(current, path, pathValue);
	
	}
	
	/**
	 * Tries to continue the path in every direction that can be moved to.
	 */
	private void backtrack(Point current, ArrayList<Point> path, int pathValue) {
		Tile nextTile;
		if ((nextTile = _aiBoard.movePossible(current, Direction.NORTH)) != null) {
			recursiveCall(current, path, pathValue, nextTile);
		}
		if ((nextTile = _aiBoard.movePossible(current, Direction.SOUTH)) != null) {
			recursiveCall(current, path, pathValue, nextTile);
		}
		if ((nextTile = _aiBoard.movePossible(current, Direction.EAST)) != null) {
			path.add(nextTile.getPosition());
			recursiveCall(current, path, pathValue, nextTile);
		}
		if ((nextTile = _aiBoard.movePossible(current, Direction.WEST)) != null) {
			path.add(nextTile.getPosition());
			recursiveCall(current, path, pathValue, nextTile);
		}
	}
	
	private void recursiveCall(Point current, ArrayList<Point> path, int pathValue, Tile nextTile) {
		pathValue += calcPathValue(current, nextTile.getPosition());
		
		calcShortestPath(nextTile.getPosition(), path, pathValue); // continue the path from the next tile
		_aiBoard.getTile(nextTile.getPosition()).clearPassedThrough(); // make sure this current tile isn't considered "passed" for other paths
	}
	
	/**
	 * Calculates the length of a certain path by counting the amount of movements from one tile to another.
	 * @return The number of movements from 'from' to 'to'
	 */
	private int calcPathValue(Point from, Point to) {
		assert(from != null);
		assert(to != null);
		int tileValue = 0;
		
		int toAddX = from.x - to.x;
		int toAddY = from.y - to.y;
		
		toAddX = (toAddX < 0) ? toAddX * -1 : toAddX; // make sure we don't get negative distances
		toAddY = (toAddY < 0) ? toAddY * -1 : toAddY;
		
		// For neighbouring tiles the distance is 1, so each step adds 2; e.g. (2,3) to (2,4) gives
		// 0 + 1 + 1.
		tileValue += toAddX + toAddY + 1; // manhattan distance + 1
		return tileValue;
	}
}
