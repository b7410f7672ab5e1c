/*
 * Shows the task hall as a grid that pages in tasks from the task/index endpoint. onCreateView
 * wires the item click, fetches page 1 and installs the pull-to-refresh and load-more listeners.
 * Each response is parsed into taskDate and merged into tasks, which is the list the adapter shows
 * and the click handler indexes. The page field and the last parsed response together decide
 * whether load-more asks for another page.
 */
package com.prinelio.store.taskhall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Basefragment {

    private GridView gridView;
    private RefreshLayout refreshLayout;
    private TaskAdapter taskAdapter;
    /**
     * Task count of the last parsed page, compared with 20 on load-more and reset to 0 once a next
     * page is requested.
     */
    private int listSize=0;
    /**
     * Page number of the latest request: 1 at start and after a refresh, and one higher after each
     * load-more that asks for more.
     */
    private int page =1;
    /**
     * Latest parsed response; null until the first parse succeeds.
     */
    TaskDate taskDate;
    /** The tasks of every page loaded since the last page 1, as the grid shows them. */
    private List<TaskDate.DataBean.TaskBean> tasks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        gridView = view.findViewById(R.id.gridView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyUtills.isFastClick()) {
                    return;
                }
                // Position indexes tasks, the same list the adapter shows.
                if(taskDate!=null){
                    TaskDate.DataBean data = taskDate.getData();
                    if(data!=null){
                        List<TaskDate.DataBean.TaskBean> task = tasks;
                        if(task!=null&&task.size()>0){
                            // Sends the task id as a string under ID and a fixed TYPE of 3 to the
                            // detail screen.
                            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                            intent.putExtra("ID",""+ task.get(position).getId());
                            intent.putExtra("TYPE",3);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // The first fetch asks for page 1, since page starts at 1.
        task_index(page);
        initrefresh();
        return view;
    }

    //获取数据
    private void task_index(int page) {
        // Posts the token and page. Only the success callback acts; the error and failure
        // callbacks are empty, so the grid keeps what it already shows.
        RestClient.builder()
                .url("task/index")
                .params("token", API.TOKEN)
                .params("page",page)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====任务大厅数据----"+response);
                        try {
                            // If parsing fails, or the data or task part is missing, control jumps
                            // to the catch. That leaves tasks and the adapter unchanged, although
                            // taskDate may already hold the new response.
                            taskDate = JSON.parseObject(response, TaskDate.class);
                        // Page 1 replaces the tasks and a later page is added after them.
                        if (page == 1) tasks.clear();
                        tasks.addAll(taskDate.getData().getTask());
                        // A new adapter over the same tasks list is set on each response. Pages of
                        // 20 and then 7 tasks therefore give 27 cells.
                        taskAdapter = new TaskAdapter(getContext(), R.layout.task_goods_item, tasks);
                        gridView.setAdapter(taskAdapter);
                        taskAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Logger.e(e, "====任务大厅数据解析失败----");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }

    /**
     * 初始化下拉刷新/上拉加载
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh spinner closes after 500 ms whether or not the request has answered.
                refreshlayout.finishRefresh(500);
                // Resetting page makes later load-more requests count on from page 1.
                page = 1;
                task_index(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // listSize takes the task count of the last parsed page; when there is none, the
                // previous value stays.
                if (taskDate!=null && taskDate.getData()!=null && taskDate.getData().getTask()!=null){
                    listSize =taskDate.getData().getTask().size();
                }
                // A full page of 20 is taken to mean more may follow. For example, if page 1
                // returned 20 tasks, the next load-more asks for page 2; a last page of 7 shows
                // the no-more toast instead.
                if (listSize == 20) {
                    listSize = 0;
                    page++;
                    task_index(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }
}
