/*
 * Copies the search box text into the activity's keyword, then calls doSearch, reaching the
 * activity through its owning listener.
 */
package com.valtevio.helpcat.activity;

class SearchQueryRunnable implements Runnable {
  final SearchEditorActionListener owner;

  SearchQueryRunnable(SearchEditorActionListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.keyword = owner.activity.searchText.getText().toString();
    owner.activity.doSearch();
  }
}
